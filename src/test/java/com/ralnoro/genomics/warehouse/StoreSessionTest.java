package com.ralnoro.genomics.warehouse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** A session of a GDWApplication made by GDWAppFactory on a new store, set up as in WarehouseServicesTest. */
abstract class StoreSessionTest implements WarehouseConsts
{
	final WarehouseServicesTest _base = new WarehouseServicesTest();
	@Rule
	public TemporaryFolder _folder = _base._folder;
	GDWApplication _app;

	@Before
	public void setUp() throws Exception
	{
		_base.setUp();
		_app = _base.start();
	}
}
