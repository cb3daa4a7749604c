#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files: its classes.jar (and libs/*.jar) into
# target/classes, where javac, kotlinc and the tests find them, its res and manifest into
# target/aar/NAME. Then links src/main/res with those res through Debian's aapt:
# the R classes of the app's package and of each library's package (target/generated-sources/r),
# and the resource package that Robolectric reads in its binary mode (target/resources.ap_).
# The ids that the tree's R files name keep their values: build/public.py pins them.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$target/classes" || [ $? = 11 ]; fi
  done
done
mkdir -p "$gen" "$target/res-public/values" "$target/test-classes/com/android/tools"

aapt dump resources "$framework" | grep -o 'android:attr/[A-Za-z0-9_]*' | sed 's#.*/##' | sort -u > "$target/framework-attrs.txt"
res=(-S "$target/res-public" -S "$root/src/main/res")
for dir in "$target"/aar/*/; do
  if [ -d "$dir/res" ]; then
    [ "$dir/res1" -nt "$dir/res" ] || python3 "$root/build/aapt1.py" "$dir/res" "$dir/res1" "$target/framework-attrs.txt"
    res+=(-S "$dir/res1")
  fi
done

python3 "$root/build/public.py" "$root" "${res[@]}" > "$target/res-public/values/public.xml"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" \
  -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"
python3 "$root/build/rclasses.py" "$target/R.txt" "$target"/aar/*/ at.privatra.sdk.bluecodesdk at.rise.revolver

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=at.melnemex.mbanking
PROPS
