/*
 * Two-case Function0. Kind 0 builds the settings screen's section list from a State flag. Any
 * other kind builds a permission-request analytics object from a GsonComponent. Because invoke
 * casts argument according to kind, the two constructor values must match.
 */
package app.di3;

import app.common.ImmutableLists;

import app.permission.request.RequestPermissionAnalytics;

import app.update2.GsonComponent;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import settings.tv.ui.SettingsContentSection;
import settings.tv.ui.SettingsContentTab;

public final class SettingsSectionsProvider implements Function0 {
    public final int kind;
    public final Object argument;

    public SettingsSectionsProvider(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The State is read each time invoke runs, so the list reflects the flag's current
                // value.
                boolean autoUpdateShown = (Boolean) ((State) this.argument).getValue();
                ju.ListBuilder tabs = ImmutableLists.builder();
                tabs.add(new SettingsContentTab(ru.vk.store.tv.R.string.tv_settings_tab_update_rustore, SettingsTabs.updateRustore));
                // The auto-update tab appears only while the flag is true: false gives the updates
                // section one tab, and true gives two, with the update tab first.
                if (autoUpdateShown) {
                    tabs.add(new SettingsContentTab(ru.vk.store.tv.R.string.tv_settings_tab_autoupdate, SettingsTabs.autoupdate));
                }
                // There are always three sections in a fixed order: updates, general with only the
                // language tab, and about with four tabs.
                SettingsContentSection[] sections = new SettingsContentSection[3];
                ju.ListBuilder updateTabs = ImmutableLists.wrap(tabs);
                List aboutTabs = kotlin.collections.CollectionsKt.listOf(new SettingsContentTab[]{
                        new SettingsContentTab(ru.vk.store.tv.R.string.tv_settings_tab_device_info, SettingsTabs.deviceInfo),
                        new SettingsContentTab(ru.vk.store.tv.R.string.tv_settings_tab_privacy_policy, SettingsTabs.privacyPolicy),
                        new SettingsContentTab(ru.vk.store.tv.R.string.tv_settings_tab_terms_of_use, SettingsTabs.termsOfUse),
                        new SettingsContentTab(ru.vk.store.tv.R.string.tv_settings_tab_help, SettingsTabs.help)});
                sections[0] = new SettingsContentSection(ru.vk.store.tv.R.string.tv_settings_section_updates, updateTabs);
                sections[1] = new SettingsContentSection(ru.vk.store.tv.R.string.tv_settings_section_general,
                        ImmutableLists.of(new SettingsContentTab(ru.vk.store.tv.R.string.tv_settings_tab_language, SettingsTabs.language)));
                sections[2] = new SettingsContentSection(ru.vk.store.tv.R.string.tv_settings_section_about_rustore, aboutTabs);
                return kotlin.collections.CollectionsKt.listOf(sections);
            }
            default: {
                GsonComponent gsonComponent = (GsonComponent) this.argument;
                // A new analytics object is built on each invoke from the component's sender and
                // object constructor.
                return new RequestPermissionAnalytics(gsonComponent.analyticsSender, gsonComponent.objectConstructor);
            }
        }
    }
}
