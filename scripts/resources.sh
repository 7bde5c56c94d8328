#!/usr/bin/env bash
# Puts the AARs that maven-dependency-plugin copied to <build>/aars on the class path (their
# classes go into <build>/classes, which javac, kotlinc and the tests read) and makes the app's
# resources with aapt2: R classes for the app's packages and the AARs' packages, the linked
# resource package, and com/android/tools/test_config.properties that Robolectric reads.
set -euo pipefail
build=${1:-target}
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$build/classes/com/android/tools" "$build/aapt/compiled" "$build/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$framework" ] || {
    echo "resources.sh: aapt2 and $framework are needed: apt-get install -y aapt android-framework-res" >&2
    exit 1
}

# The packages whose R the code uses, beside the manifest's own (com.dallevex.nimo).
packages="com.dallevex.nimo.living_room com.dallevex.nimo.mine com.dallevex.nimo.payments
com.dallevex.nimo.room_list com.dallevex.nimo.imessage com.dallevex.nimo.follow com.dallevex.nimo.home
com.dallevex.nimo.account com.dallevex.nimo.search com.dallevex.nimo.player com.dallevex.nimo.star_wall
com.dallevex.nimo.commons.views com.dallevex.nimo.commons.ui com.dallevex.nimo.features.push
com.dallevex.nimo.react com.dallevex.nimo.app_main com.dallevex.nimo.repository com.dallevex.nimo.videos
com.dallevex.nimo.login com.dallevex.nimo.voicebroad com.dallevex.nimo.resources.common
com.dallevex.hybrid.react com.dallevex.hybrid.framework.ui com.dallevex.oak.miniapp com.dallevex.litecard com.dallevex.link.impl
huya.com.network"

overlays=()
for file in "$build"/aars/*.aar; do
    name=$(basename "$file" .aar)
    aar="$build/aars/$name"
    stamp="$build/aapt/compiled/$name.stamp"
    if [ ! -f "$stamp" ] || [ "$file" -nt "$stamp" ]; then
        rm -rf "$aar" && unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$aar" >/dev/null 2>&1 || true
        for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
            # Kotlin's module files stay: kotlinc finds a library's top-level functions through them.
            [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$build/classes" >/dev/null 2>&1 || true;
                unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$build/classes" >/dev/null 2>&1 || true; }
        done
        rm -f "$build/aapt/compiled/$name.zip"
        if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
            aapt2 compile --dir "$aar/res" -o "$build/aapt/compiled/$name.zip"
        fi
        touch "$stamp"
    fi
    [ -f "$build/aapt/compiled/$name.zip" ] && overlays+=(-R "$build/aapt/compiled/$name.zip")
    if [ -f "$aar/AndroidManifest.xml" ]; then
        pkg=$(grep -oE 'package="[^"]+"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages="$packages $pkg"
    fi
done

app_res="$top/src/main/res"
rm -f "$build/aapt/compiled/app.zip"
if [ -d "$app_res" ]; then
    aapt2 compile --dir "$app_res" -o "$build/aapt/compiled/app.zip"
    overlays+=(-R "$build/aapt/compiled/app.zip")
fi

assets="$top/src/main/assets"
mkdir -p "$build/aapt/assets"
asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")
extra=$(echo $packages | tr ' ' '\n' | grep -vx com.dallevex.nimo | sort -u | paste -sd: -)
rm -rf "$build/generated-sources/r"
mkdir -p "$build/generated-sources/r"
aapt2 link -I "$framework" --manifest "$top/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${overlays[@]}" "${asset_args[@]}" --java "$build/generated-sources/r" --extra-packages "$extra" \
    -o "$build/aapt/resources.ap_"

cat > "$build/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$([ -d "$assets" ] && echo "$assets" || echo "$build/aapt/assets")
android_resource_apk=$(cd "$build" && pwd)/aapt/resources.ap_
android_custom_package=com.dallevex.nimo
PROPS
