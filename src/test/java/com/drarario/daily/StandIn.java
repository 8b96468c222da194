package com.drarario.daily;

import com.drarario.stub.StubServer;

import org.junit.rules.TemporaryFolder;

/**
 * A test's data folder with the server stand-in on it, started once the app has settled, and
 * fresh singletons after the test.
 */
public class StandIn extends TemporaryFolder {

	public StubServer server;

	@Override
	protected void before() throws Throwable {
		super.before();
		TestSupport.settle();
		server = TestSupport.server(getRoot());
	}

	@Override
	protected void after() {
		// Stopping the server comes before the singletons are reset.
		server.stop();
		try {
			TestSupport.resetSingletons();
		} catch (Exception e) {
			// after() may not throw checked exceptions, so this is rethrown unchecked.
			throw new IllegalStateException(e);
		}
		super.after();
	}
}
