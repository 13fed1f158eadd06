#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes on the
# compile (main) and test class paths, and runs aapt once over the app's and the AARs' resources:
# R.java for the app, abs.ui, the loan SDK and each library package, plus the resource package
# (target/resources.ap_) that Robolectric loads.
set -euo pipefail
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$target/aars/unpacked"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resdirs=()
packages="abs.ui:com.ralbenor.loan:com.android.databinding.library"
for scope in main test; do
    [ -d "$target/aars/$scope" ] || continue
    for aar in "$target"/aars/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        [ "$scope" = test ] && [ -f "$target/aars/main/$name.aar" ] && continue
        dir="$unpacked/$name"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            classes="$target/classes"
            [ "$scope" = test ] && classes="$target/test-classes"
            if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
        fi
        [ "$scope" = test ] && continue
        [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            case ":$packages:" in *":$pkg:"*) ;; *) packages="$packages:$pkg" ;; esac
        fi
    done
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --min-sdk-version 16 \
    -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
