/*
 * Declares a pair of callbacks, before and after, either of which may throw any exception.
 */
package li.rudin.core.cditest;

public interface CDITestHook {
	
	void before() throws Exception;
	
	void after() throws Exception;
}
