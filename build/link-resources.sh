#!/usr/bin/env bash
# Links the app's resources with every AAR's (Debian's aapt 1), compiles the generated R classes
# and the AARs' classes into target/classes, and writes Robolectric's test_config.properties.
# Called by pom.xml (exec-maven-plugin) with: framework-res.apk, android-all jar.
set -euo pipefail
framework=$1
android_all=$2
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/aar" "$t/aar-res" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

unpack() {  # unpacks $1/*.aar and their classes into $2
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -d "$dir" ]; then
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ ! -f "$jar" ]; then continue; fi
        case "$name" in
          refresh-*) java -cp "$t/build-tools/asm-9.7.jar:$t/build-tools/asm-commons-9.7.jar" build/Jetify.java "$2" "$jar" ;;
          *) unzip -q -o "$jar" -d "$2" ;;
        esac
      done
    fi
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"

res_args=() packages=()
for dir in "$t"/aar/*/; do
  name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] && [ -f "$t/aars/$name.aar" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] || continue
  out=$t/aar-res/$name
  if [ ! -d "$out" ]; then
    cp -r "$dir/res" "$out"
    # Three rewrites that aapt 1 needs to read these newer resources.
    find "$out" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$out" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  res_args+=(-S "$out")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
find "$t/generated-sources/r" -name '*.java' | sort > "$t/r-sources.txt"
# Resource ids are constants compiled into every class that uses them: when R changes, the app's
# classes are dropped so that the compiler builds them again.
sum=$(xargs cat < "$t/r-sources.txt" | md5sum)
if [ "$sum" != "$(cat "$t/r.md5" 2>/dev/null)" ]; then
  rm -rf "$t/classes/com/cybevio" "$t/test-classes/com/cybevio"
  echo "$sum" > "$t/r.md5"
fi
javac -nowarn -encoding UTF-8 --release 17 -d "$t/classes" @"$t/r-sources.txt"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cybevio.zhuandian
PROPS
