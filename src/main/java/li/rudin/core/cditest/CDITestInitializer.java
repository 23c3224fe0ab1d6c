/*
 * before passes a hook's exception through unchanged and stops the loop; after wraps each failure
 * as unchecked.
 */
package li.rudin.core.cditest;

import javax.enterprise.inject.Any;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

/**
 * Calls every CDITestHook bean of the container.
 */
public class CDITestInitializer {

	@Inject
	@Any
	private Instance<CDITestHook> hooks;

	public void before() throws Exception {
		for(CDITestHook hook: hooks){
			hook.before();
		}
	}

	public void after() {
		for(CDITestHook hook: hooks){
			try {
				hook.after();
			} catch (Exception e) {
				// Wrapping lets after declare no exception, but any remaining hooks are skipped.
				throw new RuntimeException(e);
			}
		}
	}
}
