package com.zalreren.szzbbox.xm;

/**
 * A launcher setting from the server, as LauncherContacts.View.OnSwitch receives it.
 */
public class Config {
}
