/*
 * An empty class with no members or behaviour.
 */
package com.ralnoro.genomics.gui.warehouse;

class RegisterEnvironmentDialog$1
{
}
