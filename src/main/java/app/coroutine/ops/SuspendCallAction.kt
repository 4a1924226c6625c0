/*
 * Invoking this action forwards its stored input to the owner's handler and returns that handler's
 * result.
 */
package app.coroutine.ops

import handlers.CallHandler
import handlers.CallInput
import kotlinx.coroutines.CoroutineScope

class SuspendCallAction(
    private val owner: CallOwner,
    private val input: CallInput,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The handler is read on every invocation rather than captured at construction.
        val handler: CallHandler = owner.handler
        return handler.dispatch(input)
    }
}
