#!/usr/bin/env bash
# Part of the Maven build (generate-sources): unpacks the AAR dependencies that Maven copied to target/aars,
# puts their classes on the class path (target/classes), and runs Debian's aapt over src/main/res and the AARs' res/
# to make the R classes of the app, of every AAR and of each other R package the code imports, and the resource APK
# that Robolectric loads (target/app-resources.apk, named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Annotation-processor output is made anew by each compile (Glide's GlideApp); an old copy would be compiled twice.
rm -rf $T/generated-sources/annotations
# The class directory is made anew too: a class left from an earlier compile must not stand in for a file now left out.
rm -rf $T/classes
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

res_args=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# The pull-to-refresh library is served as an apklib (source and res): its sources join the build, but for
# PullToRefreshWebView, which needs FloatMath, gone from the platform.
for apklib in $T/aars/*.apklib; do
  [ -f "$apklib" ] || continue
  if [ ! -f $T/apklib/.done ]; then
    rm -rf $T/apklib; mkdir -p $T/apklib
    unzip -qo "$apklib" -d $T/apklib
    find $T/apklib/src -name 'PullToRefreshWebView*.java' -delete
    touch $T/apklib/.done
  fi
  res_args+=(-S $T/apklib/res)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/apklib/AndroidManifest.xml | head -1)")
done

# R packages that the code names: imported X.R, X.R.type used in full, and bare R in a package with no R import.
app=com.galdarix.uhome.appliance
roots=(src/main/java)
[ -d stubs ] && roots+=(stubs)
committed=$(find "${roots[@]}" -name R.java -exec sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' {} \; | sort -u)
used=$( { grep -rhoE '^import [a-zA-Z0-9_.]+\.R;' "${roots[@]}" | sed -E 's/^import (.*)\.R;/\1/'
          grep -rhoE '\b[a-z][a-zA-Z0-9_]*(\.[a-z][a-zA-Z0-9_]*)+\.R\.[a-z]+\b' "${roots[@]}" | sed -E 's/\.R\.[a-z]+$//'
          grep -rlE '(^|[^A-Za-z0-9_.])R\.[a-z]+\.' "${roots[@]}" --include=*.java | xargs grep -LE '^import [a-zA-Z0-9_.]+\.R;' \
            | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p'; } | sort -u)
extra=$(printf '%s\n' "${packages[@]}" $used | grep -v "^$app\$" | grep -vxF "$committed" | grep -v '^android$' | sort -u | paste -sd:)

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/app-resources.apk
# aapt also writes a Manifest class (the manifest's <permission> names) into each R package; where the tree holds that
# class itself (appliance.Manifest), the tree's copy stands.
for m in $(find "${roots[@]}" -name Manifest.java); do
  pkg=$(sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' "$m")
  rm -f "$T/generated-sources/r/${pkg//.//}/Manifest.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app-resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$app
PROPS
