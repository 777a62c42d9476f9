/*
 * Opens content outside the app by firing ACTION_VIEW intents: a web address, a local file with a
 * MIME type guessed from its extension, or Google Maps directions to a coordinate. Each method
 * builds one intent and starts it on the given context. The first two methods return quietly on
 * empty input, on a missing file or when no app can handle the intent.
 */
package com.zenmeren.moviltik.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.text.MessageFormat;

import java9.util.Optional;

public class LaunchUtils {

    public static void launchExternalURL(Context context, String URL) {
        if (com.zenmeren.commons.utils.StringUtils.isEmpty(URL)) return;
        Intent intent = Uri.parse(URL).getScheme() != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(URL)) :
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + URL));


        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void openFile(final Context context, final File fileToOpen){
        if(fileToOpen == null || !fileToOpen.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The extension is read from the absolute path, so a path ending in ".pdf" yields "pdf";
        // an unknown extension leaves mimetype null and the intent carries no type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileToOpen.getAbsolutePath());
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        intent.setDataAndType(Uri.fromFile(fileToOpen),mimetype);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        }catch(ActivityNotFoundException ex){

        }
    }

    public static void launchMapsWithDestination(final Context context, final LatLng destinationLatLng){
        // A null destination skips the launch, because the empty Optional never reaches ifPresent.
        Optional.ofNullable(destinationLatLng)
                .map(latlng -> MessageFormat.format("https://www.google.com/maps/dir/?api=1&" +
                        "destination={0},{1}",
                        String.valueOf(destinationLatLng.latitude), String.valueOf(destinationLatLng.longitude)))
                .map(Uri::parse)
                .ifPresent(uri -> context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri)));
    }
}
