package com.ralnoro.genomics.gui.annotation;
