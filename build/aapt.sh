#!/usr/bin/env bash
# Unpacks every AAR's classes into target/classes (the test AARs' into target/test-aar-classes)
# and has Debian's aapt build R and target/resources.ap_ from src/main/res and the AARs' res/.
set -eu
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-aar-classes $t/generated-sources/r $t/unpacked
res=() pkgs=()
for kind in aars test-aars; do
  out=$t/classes; [ $kind = test-aars ] && out=$t/test-aar-classes
  for aar in $t/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$t/unpacked/$(basename "$aar" .aar)
    [ -d "$d" ] || unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
    [ $kind = aars ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
