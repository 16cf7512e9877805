/*
 * A Janet command that calls onSuccess with true as soon as it runs.
 */
package com.prinelin.dialer.service.api

import io.techery.janet.Command
import io.techery.janet.command.annotations.CommandAction
import javax.inject.Inject

@CommandAction
class LogoutUserAction @Inject constructor() : Command<Boolean>() {

    public override fun run(callback: CommandCallback<Boolean>) {
        callback.onSuccess(true)
    }
}
