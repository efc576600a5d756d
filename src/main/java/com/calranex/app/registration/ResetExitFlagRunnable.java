/*
 * When run, sets RegistrationActivity.exitPending back to false; the code that schedules it
 * decides how long the flag stays set.
 */
package com.calranex.app.registration;

class ResetExitFlagRunnable implements Runnable {

    final RegistrationActivity activity;

    ResetExitFlagRunnable(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
