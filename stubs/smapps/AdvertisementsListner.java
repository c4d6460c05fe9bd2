/*
 * Stand-in for the ad SDK's listener. The ad service is not rebuilt here; its SDK calls this back.
 */
package smapps;

public interface AdvertisementsListner {

	public void advertisementsCallBack(int i);
}
