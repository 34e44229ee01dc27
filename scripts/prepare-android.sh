#!/usr/bin/env bash
# The Android build steps Maven has no plugin for; pom.xml runs this in generate-sources.
#  1. unpacks each AAR that dependency:copy-dependencies put in target/aars onto the class path;
#  2. merges the app's manifest with the libraries' (Google's manifest merger) into target/AndroidManifest.xml;
#  3. makes R.java and target/resources.ap_ with Debian's aapt, and an R for each library package;
#  4. writes test_config.properties, which is how Robolectric finds the manifest and resources.
# TOOLS_CP: class path of the manifest merger and jarjar (the antrun plugin's dependencies).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes" "$t/aar"

# 1. AARs: classes.jar and libs/*.jar into the class path, once per AAR version
unpack() { # aar, destination of its classes
    local d=$t/aar/$(basename "$1" .aar)
    [ -f "$d/.done" ] && return 0
    rm -rf "$d"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    rm -f "$2"/META-INF/MANIFEST.MF
    touch "$d/.done"
}
for aar in "$t"/aars/main/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/aars/test/*.aar; do
    [ -f "$t/aars/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes"
done
# expandablerecyclerview was built against the support RecyclerView: move its bytecode to androidx first.
for aar in "$t"/aars/support/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    [ -f "$d/.done" ] && continue
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    printf '%s\n' 'rule android.support.v7.widget.** androidx.recyclerview.widget.@1' \
        'rule android.support.annotation.** androidx.annotation.@1' > "$d/rules.txt"
    java -cp "$TOOLS_CP" org.pantsbuild.jarjar.Main process "$d/rules.txt" "$d/classes.jar" "$d/androidx.jar"
    unzip -qo "$d/androidx.jar" -d "$t/classes"
    touch "$d/.done"
done

# Libraries with resources or a manifest to merge, in the order Maven gives them.
libs=()
for aar in "$t"/aars/main/*.aar "$t"/aars/support/*.aar; do libs+=("$t/aar/$(basename "$aar" .aar)"); done

# aapt 10 can't read three things in newer library res; plain rewrites fix them.
for d in "${libs[@]}"; do
    [ -d "$d/res" ] || continue
    [ -f "$d/.res-fixed" ] && continue
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' || true
    grep -rl 'declare-styleable' "$d/res" | xargs -r perl -pi -e \
        's{<attr\b[^>]*name="android:[^>]*>}{ $& =~ s/\s+format="[^"]*"//r }ge' || true
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
    touch "$d/.res-fixed"
done

# 2. manifest
lib_manifests=$(for d in "${libs[@]}"; do [ -f "$d/AndroidManifest.xml" ] && printf '%s:' "$d/AndroidManifest.xml"; done)
java -cp "$TOOLS_CP" com.android.manifmerger.Merger --main "$root/src/main/AndroidManifest.xml" \
    --libs "${lib_manifests%:}" --property PACKAGE=com.dormevo --remove-tools-declarations \
    --out "$t/AndroidManifest.xml" > "$t/manifest-merger.log" 2>&1 || { cat "$t/manifest-merger.log"; exit 1; }

# 3. resources
gen=$t/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
args=(-S "$root/src/main/res")
for d in "${libs[@]}"; do [ -d "$d/res" ] && args+=(-S "$d/res"); done
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$t/AndroidManifest.xml" "${args[@]}" \
    -I "$framework" -J "$gen" -F "$t/resources.ap_"
r=$gen/com/dormevo/R.java
sed -i 's/public static final class/public static class/' "$r"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$r")
# Each library reads its resources through its own R: one whose classes extend the app's.
for d in "${libs[@]}"; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    f=$gen/${pkg//.//}/R.java
    [ "$pkg" = com.dormevo ] || [ -f "$f" ] && continue
    mkdir -p "$(dirname "$f")"
    { echo "package $pkg;"; echo "public final class R {"
      for ty in $types; do echo "    public static class $ty extends com.dormevo.R.$ty {}"; done
      echo "}"; } > "$f"
done

# 4. Robolectric's view of the app
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dormevo\n' \
    "$t/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
