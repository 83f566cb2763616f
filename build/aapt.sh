#!/bin/bash
# Unzips each AAR, puts its classes into target/classes and makes R for the app and every library package.
set -e
T=$(realpath -m ${1:-target})
mkdir -p $T/generated-sources/r; mkdir -p $T/classes
pkgs=(); res=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo $j -d $T/classes; done
  # aapt reads the older value forms: ids as items, and android attributes without a format.
  [ -d $d/res ] && find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  [ -d $d/res ] && find $d/res -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  pkgs+=($p)
  [ -d $d/res ] && res+=(-S $d/res)
done
rm -f $T/classes/META-INF/*.SF $T/classes/META-INF/*.MF
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garrovo.mspshop
P
