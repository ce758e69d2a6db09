#!/bin/bash
# Run by Maven: puts the jars of each AAR in target/aar on the class path, links all res with aapt
# into target/resources.apk and target/r, and tells Robolectric of them.
set -e
shopt -s nullglob
cd target
mkdir -p classes test-classes/com/android/tools r unpacked
res=() pkgs=org.devio.hi.ui
for aar in aar/*.aar; do
  dir=unpacked/$(basename $aar .aar)
  unzip -qo $aar -d $dir
  for jar in $dir/classes.jar $dir/libs/*.jar; do unzip -qo $jar -d classes; done
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
  if [ -d $dir/res ]; then
    # aapt 10 knows no <id name=…>
    grep -rl '<id name=' $dir/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    res+=(-S $dir/res)
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pkgs -J r -F resources.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/resources.apk $PWD/../src/main/AndroidManifest.xml \
  > test-classes/com/android/tools/test_config.properties
