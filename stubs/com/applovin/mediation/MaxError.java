package com.applovin.mediation;

/** Stand-in for an AppLovin MAX error, handed to the listeners. */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError(" + message + ")";
    }
}
