#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks each AAR that Maven resolved (its
# classes onto the class path, its res for aapt), then runs Debian's aapt to make R for the app and
# every library package and the binary resource APK that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes" "$target/test-config"
framework=/usr/share/android-framework-res/framework-res.apk

: > "$target/res.list"; : > "$target/pkg.list"
# class-path order, as dependency:list wrote it
grep -Eo '[^ ]+:aar:[^ ]+:(compile|provided|runtime|test|system):/[^ ]+\.aar' "$target/aars.txt" > "$target/aars.list"
while IFS= read -r line; do
  scope=$(echo "$line" | awk -F: '{print $(NF-1)}')
  file=/${line#*:/}
  name=$(basename "$file" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$file" -d "$dir"
    # aapt 1 needs three rewrites of newer library resources
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g'
      # and a styleable may not name one attr twice
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r python3 -c '
import re, sys
for p in sys.argv[1:]:
    s = open(p, encoding="utf-8").read()
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ""
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r"<attr name=\"([^\"]+)\"\s*/>", one, m.group(0))
    s2 = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, s, flags=re.S)
    if s2 != s: open(p, "w", encoding="utf-8").write(s2)
'
      find "$dir/res" -name '*.xml' -path '*layout*' -print0 | while IFS= read -r -d '' f; do
        python3 - "$f" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p, encoding='utf-8').read()
seen = set()
def fix(m):
    name = m.group(2)
    first = name not in seen
    seen.add(name)
    return '@+id/' + name if first else m.group(0)
s2 = re.sub(r'@(\+?)id/([A-Za-z0-9_]+)', fix, s)
if s2 != s: open(p, 'w', encoding='utf-8').write(s2)
PY
      done
    fi
    touch "$dir/.done"
  fi
  dest=$target/classes
  [ "$scope" = test ] && dest=$target/test-classes
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ "$scope" != test ]; then
    echo "$dir/res" >> "$target/res.list"
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      echo "$pkg" >> "$target/pkg.list"
    fi
  fi
done < "$target/aars.list"

res_args=(-S "$base/src/main/res")
while IFS= read -r r; do res_args+=(-S "$r"); done < "$target/res.list"
extra=$(sort -u "$target/pkg.list" | grep -v '^com.sellaren.psb$' | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${assets[@]}" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.sellaren.psb
PROPS
