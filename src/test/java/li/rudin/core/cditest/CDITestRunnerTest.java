/*
 * Runs the nested Tests class through JUnitCore, using Hook's static fields to check injection,
 * hook call order, and that a failing before step fails each test.
 */
package li.rudin.core.cditest;

import static org.junit.Assert.*;

import javax.inject.Inject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;

public class CDITestRunnerTest {

	public static class Hook implements CDITestHook {
		/**
		 * Static so calls add up across hook instances; only callsHooks resets it.
		 */
		static String calls = "";
		static Exception failure;

		public void before() throws Exception {
			calls += "before ";
			if(failure!=null){
				throw failure;
			}
		}

		public void after() {
			calls += "after";
		}
	}

	@RunWith(CDITestRunner.class)
	public static class Tests {
		@Inject
		Hook hook;

		@Test
		public void first() {
			assertNotNull(hook);
		}

		@Test
		public void second() {
			assertNotNull(hook);
		}
	}

	@Test
	public void injectsTest() {
		assertTrue(JUnitCore.runClasses(Tests.class).wasSuccessful());
	}

	@Test
	public void callsHooks() {
		Hook.calls = "";
		JUnitCore.runClasses(Tests.class);
		// Two test methods give two before calls but only one after for the whole run.
		assertEquals("before before after", Hook.calls);
	}

	@Test
	public void failingHookFailsEachTest() {
		Exception failure = Hook.failure = new Exception();
		Result result = JUnitCore.runClasses(Tests.class);
		// Cleared before asserting so a failed assertion cannot carry the failure into other
		// tests.
		Hook.failure = null;
		assertEquals(2, result.getFailureCount());
		for(Failure f: result.getFailures()){
			assertSame(failure, f.getException());
		}
	}
}
