#!/usr/bin/env bash
# Maven puts no AAR on a class path: unzip each AAR that the build copied to target/aar-files,
# put its classes in target/classes (test-only AARs in target/test-aar-classes), and let aapt
# make R for the app, for com.jalrolia.steampro and for every AAR's package.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
rm -rf $t/aar $t/generated-sources/r $t/test-aar-classes
mkdir -p $t/aar $t/classes $t/test-aar-classes $t/generated-sources/r $t/test-classes/com/android/tools
res_args=()
packages=()
for f in $t/aar-files/*.aar $t/aar-test-files/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  [ -d "$t/aar/$name" ] && continue
  unzip -qo "$f" -d "$t/aar/$name"
  dest=$t/classes
  [ -e "$t/aar-files/$name.aar" ] || dest=$t/test-aar-classes
  if [ -f "$t/aar/$name/classes.jar" ]; then
    unzip -qo "$t/aar/$name/classes.jar" -d "$dest" -x 'META-INF/*'
  fi
  [ -e "$t/aar-files/$name.aar" ] || continue
  if [ -d "$t/aar/$name/res" ] && [ -n "$(ls -A "$t/aar/$name/res")" ]; then
    # aapt 1 reads <item type="id"> but not <id>
    for v in "$t/aar/$name"/res/values*/*.xml; do
      [ -e "$v" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$v"
    done
    res_args+=(-S "$t/aar/$name/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$name/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# The R classes that some libraries ship are replaced by the one aapt makes
for p in "${packages[@]}"; do
  rm -f "$t/classes/${p//.//}"/R.class "$t/classes/${p//.//}"/R\$*.class
done
extra=$(IFS=:; echo "${packages[*]}:com.jalrolia.steampro")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F $t/resources.ap_
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$pkg
EOF
