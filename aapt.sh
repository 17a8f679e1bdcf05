#!/usr/bin/env bash
# Unpacks the AAR dependencies and runs Debian's aapt: R for the app and for each AAR with res/.
set -euo pipefail
out=$1; pkg=$2; cd "$(dirname "$0")"
un=$out/aars/unpacked; rm -rf "$un"; mkdir -p "$un" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/android"
res=(); extra=()
for aar in "$out"/aars/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$un/$name
  unzip -q -o "$aar" -d "$dir"
  if [ -e "$out/aars/main/$name.aar" ]; then dest=$out/classes; else dest=$out/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -e "$out/aars/main/$name.aar" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
    res+=(-S "$dir/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -J "$out/generated-sources/r" -F "$out/android/resources.ap_"
