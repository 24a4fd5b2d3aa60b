/*
 * A single presenter action with no arguments and no result value.
 */
package app.module.reg.cfg;

/**
 * Saves the nickname and name of the newly registered user.
 */
public interface ConfigContract {

    void saveUserConfig();
}
