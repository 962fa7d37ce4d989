/*
 * Makes the number of commits given in the arguments in the repository of the working directory,
 * all with the same author and the message "COMMIT", and prints progress.
 */
package mx.torvaza.commiter

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.TimeZone

import org.eclipse.jgit.api.Git
import org.eclipse.jgit.api.errors.GitAPIException
import org.eclipse.jgit.lib.PersonIdent

object Commiter {

    @JvmStatic
    fun main(args: Array<String>) {
        try {
            // `use` closes the repository when the block ends, even on an exception.
            Git.open(File(".git/")).use { git ->
                git.status().call()
                // One timestamp is taken before the loop, so every commit gets the same author
                // date.
                val date = Date(System.currentTimeMillis())
                // args holds count, author name and author email; "3" gives three commits.
                for (i in 0 until Integer.parseInt(args[0])) {
                    val author = PersonIdent(args[1], args[2], date, TimeZone.getDefault())
                    git.commit().setReflogComment("COMMIT")
                        .setMessage("COMMIT").setAuthor(author).call()
                    println("COMMITED: " + (i + 1))
                }
            }
        } catch (e: IOException) {
            // Both failures print the same message and then the stack trace.
            println("Error github not started!")
            e.printStackTrace()
        } catch (e: GitAPIException) {
            println("Error github not started!")
            e.printStackTrace()
        }

    }

}
