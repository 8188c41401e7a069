#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class paths, makes R and
# the resource apk with aapt for Robolectric, filters the source set by the pom's exclude list,
# and prepares the Kotlin compiler plugin. Arguments: <basedir> <build dir> <exclude list>.
set -euo pipefail
base=$1 out=$2 excludes=${3:-}
# Each build starts from the library classes alone, so that no class of an excluded file lingers.
rm -rf "$out/classes" "$out/kotlin-classes" "$out/kapt-classes" "$out/test-classes"
mkdir -p "$out/aar-classes/main" "$out/aar-classes/test" "$out/aar-res" "$out/generated-sources/r"

# 1. AARs: classes.jar and libs/*.jar into the main or test output; res folders and packages kept.
# R for the app's other packages and for the libraries whose R the code names (ids declared by the app)
packages=com.marketsource.repfirst:com.valvotra.tally:com.valvotra.roast:butterknife:gun0912.tedbottompicker:com.androidadvance.topsnackbar
resdirs=()
for scope in main test; do
  dest=$out/aar-classes/$scope
  for aar in "$out/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$out/aar-res/$name
    if [ ! -e "$dir.unpacked" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$dest"
      done
      touch "$dir.unpacked"
    fi
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      resdirs+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      packages=$packages:$pkg
    fi
  done
done
cp -r "$out/aar-classes/main" "$out/classes"
cp -r "$out/aar-classes/test" "$out/test-classes"
mkdir -p "$out/test-classes/com/android/tools"

# 2. Resources of the app and of the stand-ins; R for every package; the apk Robolectric reads.
appres=()
[ -d "$base/src/main/res" ] && appres+=(-S "$base/src/main/res")
for d in "$base"/stubs/libs-res/*/res; do
  [ -d "$d" ] || continue
  appres+=(-S "$d")
done
mkdir -p "$out/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$out/assets/"
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${appres[@]}" "${resdirs[@]}" -A "$out/assets" \
  -J "$out/generated-sources/r" --custom-package com.obvivo.valvotra --extra-packages "$packages" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.obvivo.valvotra
PROPS

# 3. The source set: src/main/java and stubs/libs, less the exclude list.
rm -rf "$out/src-main" && mkdir -p "$out/src-main"
for root in "$base/src/main/java" "$base/stubs/libs"; do
  [ -d "$root" ] && cp -r "$root/." "$out/src-main/"
done
(
  cd "$out/src-main"
  while IFS= read -r line; do
    pattern=${line%%#*}
    pattern=$(echo "$pattern" | xargs)
    [ -z "$pattern" ] && continue
    # shellcheck disable=SC2086
    rm -rf $pattern
  done <<< "$excludes"
)

# 4. The parcelize compiler plugin, rewritten for the unshaded compiler that Maven runs.
plugin=$out/plugins/kotlin-parcelize-compiler-unshaded.jar
if [ ! -e "$plugin" ]; then
  java -cp "$out/plugins/asm.jar:$out/plugins/asm-commons.jar:$out/plugins/asm-tree.jar" \
    "$base/build-support/Unshade.java" "$out/plugins/kotlin-parcelize-compiler.jar" "$plugin"
fi
