/*
 * Receives the result of a page opened through PGPluginsController: SUCCESS or FAILED.
 */
package com.EvmeNex.Plugins;

public interface IPluginsListener {

    void OnOpenURL_Result(String result);
}
