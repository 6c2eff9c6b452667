#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the AARs that Maven copied into
# $1/aar/main and $1/aar/test, then lets Debian's aapt make R (for the app and for each library
# package that has resources) and the resource APK that Robolectric reads.
set -euo pipefail
build=$1
for f in $(find "$build/aar" -name '*.aar'); do
  d=${f%.aar}
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
res=() pkgs=()
for d in $(find "$build/aar/main" -mindepth 1 -maxdepth 1 -type d | sort); do
  for sub in "$d"/*/; do
    [ -f "$sub/AndroidManifest.xml" ] || continue
    [ -d "$sub/res" ] && res+=(-S "$sub/res")
    if [ -s "$sub/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$sub/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p "$build/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$build/generated-sources/r" --custom-package com.valbelix.eichermechanic \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$build/resources.ap_"
