#!/bin/bash
# Puts the unpacked AARs' classes on the class path and makes R and the resources package with
# Debian's aapt (Maven itself puts no AAR on a class path). Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(); pkgs=()
for a in "$T"/aar/*.aar; do
  name=$(basename "$a" .aar); d="$T/aar/$name/"
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
  out="$T/classes"; [ "$name" = monitor ] && out="$T/test-classes"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && { aapt2 compile --dir "$d"res -o "$T/aar/$name.flat.zip"; res+=(-R "$T/aar/$name.flat.zip"); }
  p=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p src/main/assets
# aapt2, so that the attribute ids the code writes as literals (app/res/AttrIds) keep their values
aapt2 compile --dir src/main/res -o "$T/app.flat.zip"
aapt2 link --auto-add-overlay --stable-ids scripts/stable-ids.txt --manifest src/main/AndroidManifest.xml "${res[@]}" \
  -R "$T/app.flat.zip" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --java "$T/generated-sources/r" -o "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lanmedex.a3lamalmajd
P
