#!/usr/bin/env bash
# Unpacks the aars that Maven copied to target/aar (classes into target/classes; target/aar-test's into
# target/test-classes), compiles the app's and the aars' resources with aapt into target/app.ap_ and R
# classes, and tells Robolectric where they are.
set -eu
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() packages=()
for aar in $t/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes
  done
  case $(basename "$dir") in support-*) continue;; esac
  [ -d "$dir/res" ] || continue
  # aapt 1 takes <item type="id"> where these aars write <id>
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$dir/res")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# Robolectric's own aars (androidx.test) hold classes only
for aar in $t/aar-test/*.aar; do
  unzip -q -o -p "$aar" classes.jar > $t/test.jar && unzip -q -o $t/test.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/app.ap_
echo "android_resource_apk=$PWD/$t/app.ap_" > $t/test-classes/com/android/tools/test_config.properties
