package app.functions

import descriptors.FunctionDescriptor
import scopes.DeclaredFunctionsScope
import storage.StorageManager

/**
 * Declares the invoke function that a function class exposes, or nothing for other kinds.
 */
class FunctionClassSupertypes(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : DeclaredFunctionsScope(storageManager, containingClass) {

    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // Only the first two kinds get an invoke function; the flag tells whether it suspends
        val function = when ((containingClass as FunctionClassDescriptor).kind.ordinal) {
            0 -> FunctionClassDescriptorFactory.Factory.create((containingClass as FunctionClassDescriptor), false)
            1 -> FunctionClassDescriptorFactory.Factory.create((containingClass as FunctionClassDescriptor), true)
            else -> return emptyList()
        }
        return listOf(function)
    }
}
