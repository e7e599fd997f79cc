/*
 * Stand-in for the full-screen ad SDK's observer interface (the real SDK can't be had here).
 */
package smapps;

public interface FullScreenAdsObserver {

	void constructorMainApp();

	void startMainApp();

	void ExisMainApp();
}
