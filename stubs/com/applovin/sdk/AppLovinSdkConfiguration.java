package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's configuration, handed to SdkInitializationListener. */
public class AppLovinSdkConfiguration {
}
