#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#   android-res.sh <project basedir> <build dir> <framework-res.apk> [more:app:packages]
set -euo pipefail

BASE=$(cd "$1" && pwd)
mkdir -p "$2"; OUT=$(cd "$2" && pwd)       # absolute: the unpack steps cd around
FRAMEWORK_RES=$3
APP_EXTRA_PACKAGES=${4:-}

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
SRC=$BASE/src/main/java
GEN=$OUT/generated-sources/r
PINNED=$OUT/generated-res/pinned
EXPLODED=$OUT/aar-exploded

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$PINNED" "$EXPLODED"
mkdir -p "$GEN" "$PINNED/values" "$EXPLODED/main" "$EXPLODED/test" "$OUT/classes" "$OUT/test-classes"

# 1. Explode the AARs; their classes go into target/classes (main) or target/test-classes (test-only).
extract() { # <zip or jar> <into dir>
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2" || [ $? -eq 1 ]   # 1 = warning only (e.g. an empty classes.jar)
  else
    (cd "$2" && jar xf "$1")
  fi
}
explode() { # <dir with .aar files> <exploded dir> <classes dir>
  local aar name dir jar
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$2/$name
    mkdir -p "$dir"
    extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      extract "$jar" "$3"
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
explode "$OUT/aar" "$EXPLODED/main" "$OUT/classes"
# aapt v1 does not know aapt2's <id name="x"/> shorthand in values files.
find "$EXPLODED/main" -path '*/res/values*' -name '*.xml' -exec \
  sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
explode "$OUT/aar-test" "$EXPLODED/test" "$OUT/test-classes"

# 2. Pin ids: for each hand-kept top-level class src/main/java/<pkg>/R$<type>.java (int fields only),
#    write <public type name id> so aapt assigns exactly those ids, and drop the nested class <type>
#    from the generated <pkg>/R.java (same binary name -> javac "duplicate class").
PUBLIC=$PINNED/values/public.xml
echo '<?xml version="1.0" encoding="utf-8"?>' > "$PUBLIC"
echo '<resources>' >> "$PUBLIC"
declare -a DROP=()
while IFS= read -r -d '' f; do
  rel=${f#"$SRC"/}
  pkgdir=$(dirname "$rel")
  type=$(basename "$rel" .java); type=${type#R\$}
  DROP+=("$pkgdir:$type")
  # fields may wrap ("int name =\n    2131165194;"): join lines, then pick "int name = number"
  tr '\n' ' ' < "$f" | grep -oE 'int [A-Za-z0-9_]+ *= *[0-9]+' | while read -r _ name _ value; do
    printf '  <public type="%s" name="%s" id="0x%08x" />\n' "$type" "$name" "$value"
  done >> "$PUBLIC"
done < <(find "$SRC" -name 'R$*.java' -print0)
echo '</resources>' >> "$PUBLIC"

# 3. aapt: app res first (the first -S wins), then the pinned ids, then each AAR's res as overlays.
RES_ARGS=()
[ -d "$APP_RES" ] && RES_ARGS+=(-S "$APP_RES")
RES_ARGS+=(-S "$PINNED")
PKGS=()
for dir in "$EXPLODED"/main/*/; do
  # the old support library is on the class path only for the overloads that Glide 3, Ion and Facebook name
  case "$(basename "$dir")" in com.android.support.*) continue ;; esac
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  # An R class is needed only for AAR packages that have resources (non-empty R.txt).
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
[ -n "$APP_EXTRA_PACKAGES" ] && PKGS+=("$APP_EXTRA_PACKAGES")
EXTRA=$(IFS=:; echo "${PKGS[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# 4. Remove the nested classes that hand-kept top-level R$<type> classes replace.
for entry in "${DROP[@]}"; do
  pkgdir=${entry%%:*}; type=${entry#*:}
  r=$GEN/$pkgdir/R.java
  [ -f "$r" ] || continue
  # aapt writes "    public static final class <type> {" ... "    }" (int fields only, no nested braces)
  sed -i "/^    public static final class $type {/,/^    }/d" "$r"
done
