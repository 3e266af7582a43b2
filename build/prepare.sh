#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. copies src/main/java into target/build-src, less the files that build/excluded-sources.txt names;
#  2. unpacks the AARs that Maven copied to target/aars (target/test-aars): their classes into
#     target/classes (target/test-classes), their res rewritten for Debian's aapt v1;
#  3. runs aapt: R for the app and each AAR package, and target/resources.ap_ for Robolectric;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk

rm -rf "$t/build-src"
mkdir -p "$t/build-src" "$t/classes" "$t/test-classes"
cp -r "$base/src/main/java/." "$t/build-src/"
{ grep -vE '^\s*(#|$)' "$base/build/excluded-sources.txt" || true; } | while read -r f; do rm -f "$t/build-src/$f"; done

unpack() { # $1 = folder of AARs, $2 = where their classes go
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$t/aar/$name"
        if [ ! -e "$dir/.done" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
            done
            if [ -d "$dir/res" ]; then
                find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                    -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
                find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
            fi
            touch "$dir/.done"
        fi
    done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"

res=(-S "$base/src/main/res")
extra=()
for aar in "$t"/aars/*.aar; do
    case "$aar" in */support-*) continue ;; esac  # the old support library is there for Glide 3's classes only
    dir="$t/aar/$(basename "$aar" .aar)"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        extra+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$t/generated-sources/r"
pkgs=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$fw" \
    -F "$t/resources.ap_" -J "$t/generated-sources/r" ${pkgs:+--extra-packages "$pkgs"}

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.fenvoza.ipmph.app
EOF
