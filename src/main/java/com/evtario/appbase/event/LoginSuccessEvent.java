package com.evtario.appbase.event;

/**
 * Posted when a login finished; result is the login reply.
 */
public class LoginSuccessEvent {
    /**
     * The unparsed login reply, stored as given without a null check.
     */
    private final String result;

    public LoginSuccessEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
