#!/usr/bin/env bash
# Compiles the app's manifest and res/ together with the res/ of each unpacked AAR (libs/target/aar) with Debian's aapt:
# target/resources.ap_ for Robolectric, R.java for the app package, each library package and each of the code's own
# packages that reads an R, and the test_config.properties that tells Robolectric where they are.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
target="$app/target"
aars="$root/libs/target/aar"
framework=/usr/share/android-framework-res/framework-res.apk

res_dirs=("$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=("$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# The code's own packages that read an R: imported as X.R, or used unqualified in package X.
src="$root/src/main/java"
packages+=($(grep -rhoE '^import [a-zA-Z0-9_.]+\.R;?$' "$src" | sed -E 's/^import //; s/\.R;?$//'))
packages+=($(grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|drawable|color|dimen|style|styleable|array|raw|anim|font|menu|xml|bool|integer|attr)\b' "$src" \
  | xargs grep -LE '^import [a-zA-Z0-9_.]+\.R;?$' | xargs -r grep -hoE -m1 '^package [a-zA-Z0-9_.]+' | sed 's/^package //'))
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$root/src/main/AndroidManifest.xml" | head -n 1)
extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app_package" | sort -u | paste -sd: -)

rm -rf "$target/res-gen" "$target/generated-sources/r"
mkdir -p "$target/res-gen" "$target/generated-sources/r" "$target/test-config/com/android/tools"
python3 "$app/public_ids.py" "$target/res-gen" "${res_dirs[@]}"

# Model files (.tflite) stay uncompressed, so that they can be opened as file descriptors and memory mapped.
args=()
for dir in "$target/res-gen" "${res_dirs[@]}"; do args+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -0 tflite -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -A "$root/src/main/assets" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$app_package
PROPS
