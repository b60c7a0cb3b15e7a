#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to TARGET/aars (their classes go to TARGET/classes)
# and TARGET/test-aars (classes to TARGET/test-classes),
# then makes R for the app and each library, and the resource package, with Debian's aapt.
# It also writes the config by which Robolectric finds the resources, assets and manifest.
# Usage: bash build/aapt.sh TARGET
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
libs=$target/aar-libs
gen=$target/generated-sources/r
rm -rf "$libs" "$gen"
mkdir -p "$libs" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aars/*.aar; do
    dir=$libs/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# Test-scope libraries (AARs that Robolectric needs) only give classes to the test class path.
for aar in "$target"/test-aars/*.aar; do
    [ -f "$aar" ] && unzip -q -o -j "$aar" classes.jar -d "$libs/test" && unzip -q -o "$libs/test/classes.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res[@]}" \
    -A "$root/src/main/assets" \
    -I "$framework" \
    -J "$gen" \
    -F "$target/resources.ap_" \
    --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.welneto.spadesoffline
PROPS
