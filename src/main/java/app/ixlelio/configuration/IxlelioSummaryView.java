/*
 * Interface through which callers read and replace a view's ProfileDataModel and show or hide
 * loading.
 */
package app.ixlelio.configuration;

public interface IxlelioSummaryView {
    ProfileDataModel getProfileData();

    void setLoadingVisible(boolean visible);

    void setProfileData(ProfileDataModel profileDataModel);
}
