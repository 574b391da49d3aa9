/*
 * Reports which platform the shared code is running on; here it always returns "fabric".
 */
package architectury_inject_tr_unique_monsters_common_15580675e5bd4072be809c2de1b18d83_ddde4f6cc992b49172b061043cbe1d93ef6b2474c81976e7948f039cbb485dactensurauniquemonsterscommon102devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "fabric";
    }
}
