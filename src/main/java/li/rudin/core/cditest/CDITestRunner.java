/*
 * Runs JUnit 4 tests on instances built by a shared Weld CDI container, calling an initializer
 * bean's before for each test instance and its after once the class finishes.
 */
package li.rudin.core.cditest;

import javax.enterprise.inject.Instance;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

public class CDITestRunner extends BlockJUnit4ClassRunner{

	private final Class<?> cl;
	// One Weld container is shared by all test classes run in this JVM
	private static final Weld weld = new Weld();
	/**
	 * Null until the first runner's constructor starts it.
	 */
	private static WeldContainer container;

    public void run(final RunNotifier notifier) {
    		super.run(notifier);
    		// Called once per class, after all its tests have run.
    		Instance<CDITestInitializer> initializer = container.instance().select(CDITestInitializer.class);
    		initializer.get().after();
    }
	
	public CDITestRunner(Class<?> cl) throws InitializationError {
		super(cl);
		this.cl = cl;
		if(container==null){
			container = weld.initialize();
		}
	}

	@Override
	protected Object createTest() throws Exception {
		Instance<CDITestInitializer> initializer = container.instance().select(CDITestInitializer.class);
		initializer.get().before();
		// Built by Weld, so the test's injection points are filled.
		return container.instance().select(cl).get();
	}
}
