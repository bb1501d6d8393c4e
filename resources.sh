#!/bin/sh
# Run by Maven in generate-sources (pom.xml), after the AARs are copied into target/aars.
# Unpacks them, puts each AAR's classes in target/classes, makes R for the app and every library that has
# resources, and the resource APK that Robolectric reads, with Debian's aapt.
set -e
cd "$(dirname "$0")"
T="$PWD/target"
res=""
extra=""
for aar in "$T"/aars/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d"
    mkdir -p "$d" "$T/classes"
    (cd "$d" && jar xf "$aar")
    if [ -f "$d/classes.jar" ]; then
        (cd "$T/classes" && jar xf "$d/classes.jar")
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt 1 rejects <id name="x"/> in values.xml.
        if [ -f "$d/res/values/values.xml" ]; then
            sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' "$d/res/values/values.xml"
        fi
        res="$res -S $d/res"
        extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $res \
    --auto-add-overlay --extra-packages "${extra#:}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=talnelor.lottofinland
EOF
