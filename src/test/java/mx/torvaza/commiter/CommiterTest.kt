/*
 * Runs Commiter in a separate JVM inside fresh temporary directories, then checks its printed
 * output and the commits it leaves in a JGit-initialized repository.
 */
package mx.torvaza.commiter

import java.io.File
import java.nio.file.Files.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

import org.eclipse.jgit.api.Git

class CommiterTest {

    /**
     * Uses the test classpath and reads only standard output, so text written to standard error is
     * not captured.
     */
    private fun run(dir: File) = ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
        Commiter::class.java.name, "2", "Ada Lovelace", "ada@example.com").directory(dir).start()
        .inputStream.reader().readText()

    @Test
    fun commits() {
        val dir = createTempDirectory("repo").toFile()
        val git = Git.init().setDirectory(dir).call()
        assertTrue("COMMITED: 2" in run(dir))
        val commits = git.log().call().map { it.fullMessage + " " + it.authorIdent.toExternalString() }
        // Expects exactly two commits, identical in message and in author external string,
        // timestamp included.
        assertEquals(List(2) { commits[0] }, commits)
        assertTrue(commits[0].startsWith("COMMIT Ada Lovelace <ada@example.com> "))
        assertEquals("COMMIT", git.reflog().call().first().comment)
    }

    @Test
    fun printsErrorOutsideRepository() {
        // This directory has no repository.
        assertTrue("Error github not started!" in run(createTempDirectory("empty").toFile()))
    }
}
