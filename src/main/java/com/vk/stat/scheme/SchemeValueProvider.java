/*
 * Produces one of four unrelated objects from invoke(), chosen by caseIndex: the result of a() on
 * a d_2 loaded with twenty-one class and Serializer pairs, a java.time formatter for zone offsets,
 * whatever FactoryResetProtectionDestination.createSerializer() returns, or a compiled
 * entity-reference pattern. Each invoke() call builds its object again. Because the class is a
 * Function0 it returns Object, so callers cast to the type that belongs to their case.
 */
package com.vk.stat.scheme;

import java.time.format.DateTimeFormatterBuilder;
import java.util.regex.Pattern;

import ru.vk.store.feature.frp.api.presentation.FactoryResetProtectionDestination;

import kotlin.jvm.functions.Function0;

/**
 * One Supplier class serves several unrelated values; caseIndex, fixed at construction, decides
 * which one invoke() returns.
 */
public final class SchemeValueProvider implements Function0 {
    
    /**
     * Set once in the constructor; 0, 1 and 2 pick their own cases, and any other value, negative
     * ones included, picks the pattern.
     */
    public final int caseIndex;

    public SchemeValueProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // One b call per type, passing the class and a fresh instance of its nested
                // Serializer; there are twenty-one pairs in all, and each class is paired with its
                // own Serializer.
                com.google.gson.d_2 builder = new com.google.gson.d_2();
                builder.b(CommonAudioStat$TypeAudiobookActItem.AppState.class, new CommonAudioStat$TypeAudiobookActItem.AppState.Serializer());
                builder.b(CommonAudioStat$TypeAudioListeningItem.AppState.class, new CommonAudioStat$TypeAudioListeningItem.AppState.Serializer());
                builder.b(SchemeStat$BaseOkResponse.class, new SchemeStat$BaseOkResponse.Serializer());
                builder.b(MobileOfficialAppsStoriesStat$StoryGraffitiItem.Brush.class, new MobileOfficialAppsStoriesStat$StoryGraffitiItem.Brush.Serializer());
                builder.b(MobileOfficialAppsClipsStat$TypeClipUploadItem.DuetType.class, new MobileOfficialAppsClipsStat$TypeClipUploadItem.DuetType.Serializer());
                builder.b(CommonAudioStat$TypeMusicSubscriptionItem.Element.class, new CommonAudioStat$TypeMusicSubscriptionItem.Element.Serializer());
                builder.b(SchemeStat$TypeVkConnectNavigationItem.EventType.class, new SchemeStat$TypeVkConnectNavigationItem.EventType.Serializer());
                builder.b(FilteredString.class, new FilteredString.Serializer());
                builder.b(MobileOfficialAppsCoreDeviceStat$NetworkInfo.NetworkEffectiveType.class, new MobileOfficialAppsCoreDeviceStat$NetworkInfo.NetworkEffectiveType.Serializer());
                builder.b(CommonCoreNetworkStat$NetworkEffectiveType.class, new CommonCoreNetworkStat$NetworkEffectiveType.Serializer());
                builder.b(SchemeStat$PrivacyItem.PrivacyType.class, new SchemeStat$PrivacyItem.PrivacyType.Serializer());
                builder.b(SchemeStat$TypeNetworkImagesItem.Protocol.class, new SchemeStat$TypeNetworkImagesItem.Protocol.Serializer());
                builder.b(MobileOfficialAppsMarketStat$ReferrerItemType.class, new MobileOfficialAppsMarketStat$ReferrerItemType.Serializer());
                builder.b(CommonAudioStat$TypeAudioOnboardingItem.Scenario.class, new CommonAudioStat$TypeAudioOnboardingItem.Scenario.Serializer());
                builder.b(SchemeStat$NetworkSignalInfo.SignalStrength.class, new SchemeStat$NetworkSignalInfo.SignalStrength.Serializer());
                builder.b(CommonAudioStat$TypeAudioListeningItem.StreamingType.class, new CommonAudioStat$TypeAudioListeningItem.StreamingType.Serializer());
                builder.b(MobileOfficialAppsStoriesStat$StoryStickerItem.Style.class, new MobileOfficialAppsStoriesStat$StoryStickerItem.Style.Serializer());
                builder.b(SchemeStat$TypeNetworkProtocol.class, new SchemeStat$TypeNetworkProtocol.Serializer());
                builder.b(MobileOfficialAppsSharingStat$TypeSharingLinkOpen.UrlSharedMethod.class, new MobileOfficialAppsSharingStat$TypeSharingLinkOpen.UrlSharedMethod.Serializer());
                builder.b(MobileOfficialAppsVideoStat$TypeVideoPlaylistChangeOrder.VideoPlaylistType.class, new MobileOfficialAppsVideoStat$TypeVideoPlaylistChangeOrder.VideoPlaylistType.Serializer());
                builder.b(MobileOfficialAppsVideoStat$TypeVideoOpenPlaylistClick.VideoPlaylistType.class, new MobileOfficialAppsVideoStat$TypeVideoOpenPlaylistClick.VideoPlaylistType.Serializer());
                // Assigned after all b calls and before a(), which is the last use of this
                // builder.
                builder.i = false;
                return builder.a();
            case 1:
                // Offset text has no colons: +01:00 formats as "+01", +01:30 as "+0130", +01:30:15
                // as "+013015", and a zero offset as "Z"; case-insensitive parsing also reads "z"
                // as zero.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 2:
                // Returns the createSerializer() result unchanged.
                return FactoryResetProtectionDestination.createSerializer();
            // Hex references match too, so "&#x27;" captures "#x27"; "& amp;" and "&;" do not
            // match, because a space is outside the character class and at least one character is
            // required.
            default:
                // Matches entity references such as "&amp;" or "&#39;". Group 1 captures the text
                // between '&' and ';', for example "amp" or "#39".
                return Pattern.compile("&(#?[a-zA-Z0-9]+);");
        }
    }
}
