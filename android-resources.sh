#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into the class path, res/ to aapt), makes R with
# Debian's aapt, packs the assets into the resource package and writes Robolectric's test config.
set -e
cd "$(dirname "$0")"
T=$1 B=$PWD
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(-S src/main/res) pkgs=()
for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/app.ap_"
# Debian's aapt refuses the non-ASCII asset names, so the assets go in afterwards.
(cd src/main && jar uMf "$T/app.ap_" assets)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.mirerio.mins.jam8
EOP
