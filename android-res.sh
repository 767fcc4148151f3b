#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes (Robolectric's androidx.test AARs: target/aar-test/classes), and has aapt make R (app and AAR packages) and the resource APK for Robolectric.
# Usage: android-res.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
aar=target/aar
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=() packages=()
# unzip exits 11 when nothing matched the META-INF exclusion
classes() { unzip -q -o "$1" -d "${2:-target/classes}" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; }
for f in target/aar-test/*.aar; do
    unzip -q -o -d target/aar-test "$f" classes.jar && classes target/aar-test/classes.jar target/aar-test/classes
done
for f in "$aar"/*.aar; do
    d=${f%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then classes "$d/classes.jar"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then classes "$j"; fi; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I "$framework" -J target/generated-sources/r -F target/resources.ap_
# The first commit holds com.example.dev.zhangzhong.Manifest already.
rm -f target/generated-sources/r/com/example/dev/zhangzhong/Manifest.java
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.example.dev.zhangzhong
PROPS
