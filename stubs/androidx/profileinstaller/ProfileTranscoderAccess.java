/*
 * Stand-in bridge, not part of the served library. androidx.profileinstaller (served, in libs/pom.xml) keeps its
 * profile reader, transcoder and version constants package-private; this class sits in the library's package and
 * hands the program's baseline-profile code (package baselineprofile) on to them. Profiles travel as Object arrays
 * that hold the library's DexProfileData.
 */
package androidx.profileinstaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProfileTranscoderAccess {
    private ProfileTranscoderAccess() {
    }

    public static byte[] profileMagic() {
        return ProfileTranscoder.MAGIC_PROF;
    }

    public static byte[] metadataMagic() {
        return ProfileTranscoder.MAGIC_PROFM;
    }

    /** The profile versions for Android S and later, P to R, O MR1 and O. */
    public static byte[][] profileVersions() {
        return new byte[][]{ProfileVersion.V015_S, ProfileVersion.V010_P, ProfileVersion.V009_O_MR1, ProfileVersion.V005_O};
    }

    public static byte[] readHeader(InputStream input, byte[] magic) throws IOException {
        return ProfileTranscoder.readHeader(input, magic);
    }

    public static Object[] readProfile(InputStream input, byte[] version, String apkName) throws IOException {
        return ProfileTranscoder.readProfile(input, version, apkName);
    }

    public static Object[] readMeta(InputStream input, byte[] metadataVersion, byte[] desiredVersion, Object[] profile)
            throws IOException {
        return ProfileTranscoder.readMeta(input, metadataVersion, desiredVersion, toDexProfileData(profile));
    }

    public static boolean transcodeAndWriteBody(OutputStream output, byte[] desiredVersion, Object[] profile)
            throws IOException {
        return ProfileTranscoder.transcodeAndWriteBody(output, desiredVersion, toDexProfileData(profile));
    }

    private static DexProfileData[] toDexProfileData(Object[] profile) {
        DexProfileData[] data = new DexProfileData[profile.length];
        for (int i = 0; i < profile.length; i++) {
            data[i] = (DexProfileData) profile[i];
        }
        return data;
    }
}
