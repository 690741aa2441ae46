#!/usr/bin/env bash
# Unpacks each .aar that Maven copied to target/aar and puts its classes into target/classes
# (the tests' own .aar files, in target/aar-test: into target/test-classes), then runs aapt over
# the app's resources and the libraries' ones: R for every package, and target/resources.ap_
# for Robolectric.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p target/classes "$out"
res=(-S src/main/res)
packages=com.brabevel.marqueeviewsdklibrary
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf "../../$dir/classes.jar")
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
for aar in target/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  mkdir -p target/test-classes "${aar%.aar}"
  (cd "${aar%.aar}" && jar xf "../$(basename "$aar")" classes.jar)
  (cd target/test-classes && jar xf "../../${aar%.aar}/classes.jar")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F target/resources.ap_ \
  --extra-packages "$packages"
