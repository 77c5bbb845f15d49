/*
 * Gives every test method its own Robolectric class loader. It does this by adding to the
 * inherited instrumentation configuration one entry that is unique to that method. Test classes
 * pick it with @RunWith.
 */
package com.fensalio.furniture.mods

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Runs each test in its own Robolectric sandbox (a new class loader), as a device starts a new process: the
 * process-wide state of androidx.startup's components (WorkManager, ProcessLifecycleOwner) does not carry over from an
 * earlier test. The sandbox cache is keyed by the instrumentation configuration, so a per-test entry makes a new one.
 */
class FreshProcessRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    /**
     * The key is built from the declaring class's name and the method name, so a test with the
     * same name in another class still gets a key of its own.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("process.${method.declaringClass.name}.${method.name}").build()
}
