package com.ralnoro.genomics.warehouse;

import java.rmi.Remote;

/**
 * Remote interface for creating and destroying GDW application sessions
 */
public interface GDWAppFactoryInterface extends Remote
{
    public GDWApplicationInterface createApplication(boolean waitForServer) throws Exception;
    public void destroyApplication(GDWApplicationInterface gdwApplication) throws Exception;
}
