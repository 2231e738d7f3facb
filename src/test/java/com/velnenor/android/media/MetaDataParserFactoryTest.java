/*
 * Checks MetaDataParserFactory.create on real files in a temporary folder. It expects null rather
 * than an exception for a file that can't be opened, and a stream that begins at the given offset.
 */
package com.velnenor.android.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MetaDataParserFactoryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void parserForAFileThatOpensAndNullForOneThatDoesNot() throws IOException {
		File media = folder.newFile("clip.mp4");

		assertNotNull(MetaDataParserFactory.create(media.getPath()));
		// The file is empty, so a length of 16 past its end still yields a parser.
		assertNotNull(MetaDataParserFactory.create(media.getPath(), 0L, 16L, 8));
		assertNull(MetaDataParserFactory.create(new File(folder.getRoot(), "missing.mp4").getPath()));
	}

	@Test
	public void returnedParserStillReadsItsFileFromTheOffset() throws Exception {
		File media = folder.newFile("clip.mp4");
		Files.write(media.toPath(), new byte[] {1, 2, 3});

		MetaDataParser parser = MetaDataParserFactory.create(media.getPath(), 1L, 2L);
		// mSource is private, so reflection reads it; from offset 1 of {1, 2, 3} the first byte
		// must be 2.
		Field source = parser.getClass().getDeclaredField("mSource");
		source.setAccessible(true);
		assertEquals(2, ((InputStream) source.get(parser)).read());
	}
}
